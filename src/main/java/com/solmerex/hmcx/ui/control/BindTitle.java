package com.solmerex.hmcx.ui.control;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The screen's title string resource; screens return the same id from initTitle().
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface BindTitle {
    /**
     * Kept at runtime, so it can be read from the class by reflection.
     */
    int value();
}
