/*
 * Runtime retention lets dataLength be read by reflection while the program runs.
 */
package com.dradelio.raapi.structures;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface StructureAnnotation {

    int dataLength();
}
