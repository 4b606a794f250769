package com.dradelio.raapi;

/**
 * Enum for instructions for the Rako485 packet to the Rakboards
 */
public enum Rako485Instruction {
    /**
     * Each constant carries an explicit code, so reordering them does not change what is sent. Use
     * getInstruction, never ordinal.
     */
    LEGACY(0x01),
    SETID(0x21),
    SET_SCENE(0x31),
    FADE(0x32),
    TOGGLE_CHANNEL(0x33),
    LEVEL(0x0c),
    READ_CHANNEL(0x35),
    MKPROFILE(0x39),
    MOTOR_COMMAND(0x50),
    MOTOR_SPEED(0x51),
    MOTOR_LOURVE(0x52),
    DALI(0x60),
    CAN_WRITE_DISPLAY(0xf2),
    RESET(0xf4);

    /**
     * instruction value
     */
    private final int instruction;

    private Rako485Instruction(int val) {
        this.instruction = val;
    }

    public int getInstruction() {
        return this.instruction;
    }

}
