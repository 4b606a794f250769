package com.dradelio.raapi.structures;

import com.dradelio.raapi.EEPROMSource;
import com.dradelio.raapi.QueryReturnState;
import com.dradelio.raapi.QueryReturnStateType;

import java.text.DecimalFormat;

/**
 * Can bus Voltage request
 *
 */
@StructureAnnotation(dataLength = 5)
public class CanReqCanVoltage extends CanReq {

    @Override
    public EEPROMSource getSource() {
        return EEPROMSource.CanVoltage;
    }

    /**
     * Returns the measured CanH voltage
     * @return measured voltage in V
     */
    public double getCanH() {
        // Bytes 0-1 form a big-endian 16-bit reading, and the masks stop each byte from
        // sign-extending. For example, 0x7F 0xF8 gives 32760, which is 0.5 of the 65520 full scale
        // before the voltage factor.
        double vcanh = ((fData[0] & 0xff) << 8) + (fData[1] & 0xff);
        int ratioIndex = 0;
        // Byte 4 is optional. A 4-byte payload uses ratio index 0.
        if (fData.length == 5) {
            ratioIndex = fData[4] & 0xff;
        }
        // The factor depends on vdd3V as well as the ratio index, so setVdd3V must be called
        // before reading for the voltage to match the board.
        return (vcanh / 65520) * StandardWiredVoltage.voltageFactor(ratioIndex, vdd3V);
    }

    /**
     * "#.##" drops trailing zeros, so 2.50 prints as 2.5. DecimalFormat is not thread-safe.
     */
    private final DecimalFormat twoDForm = new DecimalFormat("#.##");

    /**
     * Returns the measured CanH voltage
     * @return measured voltage in V as a string
     */
    public String getCanHString() {
        return twoDForm.format(getCanH()) + "V";
    }

    /**
     * Returns the measured CanL voltage
     * @return measured voltage in V
     */
    public double getCanL() {
        double vcanl = ((fData[2] & 0xff) << 8) + (fData[3] & 0xff);
        int ratioIndex = 0;
        if (fData.length == 5) {
            ratioIndex = fData[4] & 0xff;
        }
        return (vcanl / 65520) * StandardWiredVoltage.voltageFactor(ratioIndex, vdd3V);
    }

    /**
     * Returns the measured CanL voltage
     * @return measured voltage in V as a string
     */
    public String getCanLString() {
        return twoDForm.format(getCanL()) + "V";
    }
    
    /**
     * Defaults to false until setVdd3V is called. It changes the scaling of both CanH and CanL.
     */
    private boolean vdd3V;

    /**
     * Gets a boolean value that is true if the Microcontroller supply voltage is lower than 3.3V.<br/>
     *
     * @return True if Vdd is 3.3V otherwise false
     */
    public boolean isVdd3V() {
        return vdd3V;
    }

    /**
     * Sets a boolean value that is true if the Microcontroller supply voltage is lower than 3.3V.<br/>
     *
     * @param vdd3V
     */
    public void setVdd3V(boolean vdd3V) {
        this.vdd3V = vdd3V;
    }
    /**
     * 1.2-3.4V is the WARN band. Readings below 1.0 or above 4.0 are graded ERROR instead.
     */
    private static final float CAN_LOW = 1.2f;     //min voltage
    private static final float CAN_HIGH = 3.4f;    //max voltage

    @Override
    public QueryReturnState getWarnStateCore() {
        QueryReturnState state = new QueryReturnState();
        StringBuilder sb = new StringBuilder();

        // CanH is graded before the -1 test, so a -1 reading is also graded ERROR by the range
        // check.
        double canH = getCanH();
        double canL = getCanL();
        // step 1 check CanH alone
        if (canH < 1.0 || canH > 4.0) {
            //voltage is outside the expected range
            /// Probably some wiring is shorting the signal (low) or 15V (high)
            state.setTypeIncreaseOnly(QueryReturnStateType.ERROR);
        } else if (canH < CAN_LOW || canH > CAN_HIGH) {
            state.setTypeIncreaseOnly(QueryReturnStateType.WARN);
        }

        // Only an exact -1 counts as a read error. In that case CanL is neither graded nor
        // described.
        if (canH == -1 || canL == -1) {
            sb.append("voltage read error");
        } else {
            // step 2 check CanH vs CanL
            if (canH < canL && canH < 0.4) {
                //CanH is low. probably it is shorted to ground
                sb.append("Data H is shorted to ground");
                sb.append(" Orange or Brown -> Blue/White or Green/White*");
                sb.append("<br />");
            } else if (canH < canL && canH < CAN_LOW) {
                //voltage is too low probably the signal wire is shorting Ground.
                sb.append("CanH voltage is too low: ");
                sb.append(getCanHString());
                sb.append(" should be 1.3-3.5V. There probably is a short to Ground<br />");
                sb.append("Orange or Brown -> Blue/White or Green/White*");
                sb.append("<br />");

            } else if (canH > canL && canH > CAN_HIGH) {
                //voltage is too high probably the signal wire is shorting 15V
                sb.append("Data H voltage is too high: ");
                sb.append(getCanHString());
                sb.append(" should be 1.3-3.5V. There probably is a short to 15V.<br />");
                sb.append("Orange/White or Brown/White -> Blue/White or Green/White*");
                sb.append("<br />");

            }
            //step 3 check CanL
            if (canL < 1.0 || canL > 4.0) {
                //voltage is outside the expected range
                /// Probably some wiring is shorting the signal (low) or 15V (high)
                state.setTypeIncreaseOnly(QueryReturnStateType.ERROR);
            } else if (canL < CAN_LOW || canL > CAN_HIGH) {
                state.setTypeIncreaseOnly(QueryReturnStateType.WARN);
            }

            // CanL uses <= and >= where CanH used strict < and >. When both voltages are equal,
            // only the Data L message is written.
            if (canL <= canH && canL < 0.4) {
                //CanL is low. probably it is shorted to ground
                sb.append("Data L is shorted to ground: ");
                sb.append(getCanLString());
                sb.append(" Orange or Brown -> Blue or Green*");
                sb.append("<br />");
            } else if (canL <= canH && canL < CAN_LOW) {
                //voltage is too low probably the signal wire is shorting Ground.
                sb.append("Data L voltage is too low: ");
                sb.append(getCanLString());
                sb.append(" should be 1.3-3.5V. There probably is a short to Ground<br />");
                sb.append("Orange or Brown -> Blue or Green*");
                sb.append("<br />");

            } else if (canL >= canH && canL > CAN_HIGH) {
                //voltage is too high probably the signal wire is shorting 15V
                sb.append("Data L voltage is too high: ");
                sb.append(getCanLString());
                sb.append(" should be 1.3-3.5V. There probably is a short to 15V.<br />");
                sb.append("Orange/White or Brown/White -> Blue or Green*");
                sb.append("<br />");
            }
        }
        state.setHtmlText(sb.toString());
        return state;
    }
}
