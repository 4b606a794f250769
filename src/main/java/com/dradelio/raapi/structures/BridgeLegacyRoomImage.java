/*
 * A 32-byte structure that adds only a private string constant.
 */
package com.dradelio.raapi.structures;

@StructureAnnotation(dataLength = 32)
public class BridgeLegacyRoomImage extends RaStructureImpl {

    private final static String REAL_CODE = "RAKOIMAGESSTORE00000001";
}
