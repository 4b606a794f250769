package com.dradelio.raapi.structures;

/**
 * Byte 1 masks fit in the low 8 bits, and byte 2 masks in bits 8-15 of a 16-bit value.
 */
public class Key
{
	/* byte 1	*/ 	public static final int CHANGE = 0x80;
	/* byte 1 	*/	public static final int RELEASE = 0x40;
	/* byte 1 	*/	public static final int OFF = 0x20;
	/* byte 1 	*/	public static final int SC4	= 0x10;
	/* byte 1 	*/	public static final int SC3	= 0x08;
	/* byte 1 	*/	public static final int SC2	= 0x04;
	/* byte 1 	*/	public static final int SC1	= 0x02;
	/* byte 1 	*/	public static final int NOPREV = 0x01;
	/* byte 2 	*/	public static final int RELSTOP = 0x8000;
	/* byte 2 	*/	public static final int LEDOFF = 0x4000;
	/* byte 2 	*/	public static final int LEDDEFBRI = 0x8000;
	/* byte 2 	*/	public static final int BOTTOM = 0x2000;
	/* byte 2 	*/	public static final int DOWN = 0x1000;
	/* byte 2 	*/	public static final int MIDDLE = 0x0800;
	/* byte 2 	*/	public static final int UP = 0x0400;
	/* byte 2 	*/	public static final int TOP = 0x0200;
	/* byte 2 	*/	public static final int SHORTER = 0x0100;
	/* byte 2 	*/	public static final int MASKENABLE = 0x8000;


	/* Masks of the scene, off and position keys */
	public final static int Map[] =
		{ SC1,
		SC2,
		SC3,
		SC4,
		OFF,
		TOP,
		UP,
		MIDDLE,
		DOWN,
		BOTTOM };


}
