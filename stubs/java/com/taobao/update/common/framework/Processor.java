// Stand-in for the Taobao update SDK's class (no registry serves the SDK): one step of the update pipeline.
package com.taobao.update.common.framework;

public interface Processor<T> {
    void execute(T task);
}
