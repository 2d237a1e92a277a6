/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.qualelin.module.deliver.model;

public class ExampleObject {
}
