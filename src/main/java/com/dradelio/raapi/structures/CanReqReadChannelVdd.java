package com.dradelio.raapi.structures;

import com.dradelio.raapi.EEPROMSource;
import com.dradelio.raapi.QueryReturnState;
import com.dradelio.raapi.QueryReturnStateType;

import java.text.DecimalFormat;

/**
 * Microcontroller supply and core voltage of a channel.
 */
@StructureAnnotation(dataLength = 4)
public class CanReqReadChannelVdd extends CanReq {

    @Override
    public EEPROMSource getSource() {
        // No EEPROM source belongs to this request, so callers of getSource must handle null here.
        return null;
    }
    private final DecimalFormat twoDForm = new DecimalFormat("#.##");

    /**
     * Gets the Microcontroller supply voltage in volts.
     *
     * @return voltage as a floating point number. Will
     * return -1 if invalid
     */
    public double getVdd() {
        // 16 bit reading of the 2.048V reference
        double vdd = ((fData[0] & 0xff) << 8) + (fData[1] & 0xff);
        // Raw readings of 50 or less are treated as invalid (-1), which also keeps the division
        // away from zero. The reading is inverse: raw 26214 gives 2.048 / (26214/65536) ≈ 5.12V.
        if (vdd > 50) {
            vdd = 2.048 / (vdd / (1 << 16));
        } else {
            vdd = -1;
        }
        return vdd;
    }

    /**
     * Gets the Microcontroller supply voltage as a string in the form of 4.82V.<br/>
     * Note: Will return "-" if invalid
     *
     * @return supply voltage string
     */
    public String getVddString() {
        double vdd = getVdd();
        if (vdd != -1) {
            return twoDForm.format(vdd) + "V";
        }
        return "-";
    }

    public double getVCore() {
        double vcore = ((fData[2] & 0xff) << 8) + (fData[3] & 0xff);
        // Raw 0 returns 0, which getVCoreString shows as "-". For example, raw 32760 gives 0.5 *
        // 4.1 + 1 = 3.05V.
        if (vcore == 0) {
            return 0f;
        }
        vcore = vcore / 65520d;
        vcore = vcore * 4.1d;
        vcore = vcore + 1d;               //fixed 1V offset

        return vcore;
    }

    /**
     * Note: Will return "-" if invalid
     *
     * @return core voltage string
     */
    public String getVCoreString() {
        double vCore = getVCore();
        if (vCore == 0) {
            return "-";
        }
        return twoDForm.format(vCore) + "V";
    }

    @Override
    public QueryReturnState getWarnStateCore() {
        QueryReturnState state = new QueryReturnState();
        StringBuilder sb = new StringBuilder();
        double vdd = getVdd();
        double vCore = getVCore();
        // An invalid Vdd of -1 is below 4.0, so it is graded ERROR and the text shows "-".
        if (vdd < 4.5) {
            state.setTypeIncreaseOnly(vdd < 4d ? QueryReturnStateType.ERROR : QueryReturnStateType.WARN);
            sb.append("The Microcontrollers supply voltage is too low. It should be 5V but is ").append(getVddString());
            sb.append("<br />");
        }
        // A raw core reading of 0 yields 0V, so it raises WARN and the text shows "-".
        if (vCore < 3d) {
            state.setTypeIncreaseOnly(QueryReturnStateType.WARN);
            sb.append("The Microcontrollers voltage is too low. It should be 3V but is ").append(getVCoreString());
            sb.append("<br />");
        }

        state.setHtmlText(sb.toString());
        return state;
    }
}
