// Stand-in for RxImagePicker 2.x (com.qingmei2.rximagepicker*), which no registry serves: marks a picker
// method that picks from the gallery. The stand-in always uses the system gallery, whatever component is named.
package com.qingmei2.rximagepicker.entity.sources;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Gallery {
    Class<?> componentClazz() default Object.class;

    /**
     * Ignored here, as the annotation is never read; in RxImagePicker, false opens componentClazz
     * as an Activity instead of a Fragment.
     */
    boolean openAsFragment() default true;
}
