/*
 * Accessors for the special-command view that MB1Mapping implements over bytes 6 and 7.
 */
package com.dradelio.raapi.structures;

public interface MB1Special {

    MB1SpecialCommand getSpecialCommand();

    void setSpecialCommand(MB1SpecialCommand specialCommand);

    byte getSpecialSubCommand();

    void setSpecialSubCommand(byte specialSubCommand);

}
