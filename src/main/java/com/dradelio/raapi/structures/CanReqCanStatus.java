package com.dradelio.raapi.structures;

import com.dradelio.raapi.EEPROMSource;
import com.dradelio.raapi.QueryReturnState;
import com.dradelio.raapi.QueryReturnStateType;

/**
 * Return: byte EWarn : bit 0<br/>
 * byte RXWarn : bit 1<br/>
 * byte TXWarn : bit 2<br/>
 * byte RX Bus Passive : bit 3<br/>
 * byte Tx Bus Passive : bit 4<br/>
 * byte Tx Bus Off : bit 5<br/>
 * byte RX error counter <br/>
 * byte TX error counter <br/>
 */
@StructureAnnotation(dataLength = 3)
public class CanReqCanStatus extends CanReq {

    @Override
    public EEPROMSource getSource() {
        return EEPROMSource.CanStatus;
    }

    /**
     * @return true if either rx or tx is in warn state
     */
    public boolean isEWarn() {
        return getBit(0, 0);
    }

    /**
     * @return true if rx is in warn state
     */
    public boolean isRxWarn() {
        return getBit(0, 1);
    }

    /**
     * @return true if tx is in warn state
     */
    public boolean isTxWarn() {
        return getBit(0, 2);
    }

    /**
     * @return true if rx is in bus passive state
     */
    public boolean isRxBusPassive() {
        return getBit(0, 3);
    }

    /**
     * @return true if tx is in bus passive state
     */
    public boolean isTxBusPassive() {
        return getBit(0, 4);
    }

    /**
     * @return true if tx is in bus off state
     */
    public boolean isTxBusOff() {
        return getBit(0, 5);
    }

    /**
     * Get the receive error counter
     *
     * @return rx error counter
     */
    public int getRec() {
        // Bytes 1 and 2 each hold a whole counter, rx then tx. Byte 0 holds only the flag bits.
        return getInt(1);
    }

    /**
     * @return the transmit error counter
     */
    public int getTec() {
        return getInt(2);
    }

    /**
     * @return tx message - this assumes that the module (this device) is logically the same as the tx device
     */
    public String getTxMessage() {
        // Bus off is tested before bus passive and warn, so when several tx bits are set only the
        // most severe one decides the message.
        if (isTxBusOff()) {
            return "Bus Off";
        } else if (isTxBusPassive()) {
            return "Bus Passive";
        } else if (isTxWarn()) {
            return "Warn";
        } else {
            return "Good";
        }
    }

    /**
     * @return rx message - this assumes that the device is logically the same as the rx device (owner of the id
     * currently being read)
     */
    public String getRxMessage() {
        // Byte 0 has no rx bus-off bit, so rx reports at most bus passive. Passive is tested
        // before warn.
        if (isRxBusPassive()) {
            return "Bus Passive";
        } else if (isRxWarn()) {
            return "Warn";
        } else {
            return "Good";
        }
    }

    /**
     * Tx and rx are graded independently, so one report can hold a paragraph for each. Within each
     * side only the most severe set bit is described.
     */
    @Override
    public QueryReturnState getWarnStateCore() {
        QueryReturnState state = new QueryReturnState();
        StringBuilder sb = new StringBuilder();
        if (isTxBusOff()) {
            sb.append("<p>");
            sb.append("Tx Bus Off: ");
            sb.append("The wired output has failed to send too many times it's been disabled to prevent further conflict.");
            // The tx error counter is shown in parentheses so the count behind the state is
            // visible. The rx paragraphs show the rx counter the same way.
            sb.append(" (").append(getTec()).append(")");
            sb.append("</p><br />");
            state.setTypeIncreaseOnly(QueryReturnStateType.ERROR);
        } else if (isTxBusPassive()) {
            sb.append("<p>");
            sb.append("Tx Bus Passive: ");
            sb.append("The wired output has failed to send too many times it's listening only to prevent further conflict.");
            sb.append(" (When the output sends a message any device on the bus will acknowledge the message, this device is not receiving the acknowledge).");
            sb.append(" (").append(getTec()).append(")");
            sb.append("</p><br />");
            state.setTypeIncreaseOnly(QueryReturnStateType.ERROR);
        } else if (isTxWarn()) {
            sb.append("<p>");
            sb.append("Tx Warn: ");
            sb.append("The wired output is failing to receive some acknowleges when sending messages.");
            sb.append(" (").append(getTec()).append(")");
            sb.append("</p><br />");
            state.setTypeIncreaseOnly(QueryReturnStateType.WARN);
        }

        if (isRxBusPassive()) {
            sb.append("<p>");
            sb.append("Rx Bus Passive: ");
            sb.append("The receiver is processing invalid messages.");
            sb.append(" (").append(getRec()).append(")");
            sb.append("</p><br />");
            state.setTypeIncreaseOnly(QueryReturnStateType.ERROR);
        } else if (isRxWarn()) {
            sb.append("<p>");
            sb.append("Rx Warn: ");
            sb.append("The receiver is processing some invalid messages.");
            sb.append(" (").append(getRec()).append(")");
            sb.append("</p><br />");
            state.setTypeIncreaseOnly(QueryReturnStateType.WARN);
        }
        // With no flag bits set the text is an empty string, and the state keeps the type it was
        // created with.
        state.setHtmlText(sb.toString());
        return state;
    }
}
