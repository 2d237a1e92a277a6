// Stand-in for RxImagePicker 2.x (com.qingmei2.rximagepicker*), which no registry serves: marks a picker
// method that takes a photo with the camera.
package com.qingmei2.rximagepicker.entity.sources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Camera {
}
