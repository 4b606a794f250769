package com.dradelio.raapi.structures;

import com.dradelio.raapi.EEPROMSource;
import com.dradelio.raapi.QueryReturnState;
import com.dradelio.raapi.QueryReturnStateType;

import java.text.DecimalFormat;

/**
 * CAN voltage request class
 *
 */
@StructureAnnotation(dataLength = 6)
public class CanReqVoltage extends CanReq {

    @Override
    public EEPROMSource getSource() {
        return EEPROMSource.Voltage;
    }

    /**
     * Defaults to false. Together with supply24V it changes both the scaling and the warning
     * thresholds, so set it before reading.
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

    private boolean supply24V;

    /**
     * Gets a boolean value that is true if the Supply voltage for Wired is higher than 14V.<br/>
     *
     * @return True if supply voltage is higher than 14V otherwise false
     */
    public boolean isSupply24V() {
        return supply24V;
    }

    /**
     * Sets a boolean value that is true if the Supply voltage for Wired is higher than 14V.<br/>
     *
     * @param s24V
     */
    public void setSupply24V(boolean s24V) {
        this.supply24V = s24V;
    }
    private final DecimalFormat twoDForm = new DecimalFormat("#.##");

    /**
     * Gets the Voltage on the supply input in volts.<br/>
     * Note: to avoid reading errors use the getSupplyString() function instead.
     *
     * @return voltage as a floating point number
     */
    public double getSupply() {
        double supply = ((fData[0] & 0xff) << 8) + (fData[1] & 0xff);

        // supply24V is tested first, so it wins over vdd3V. For raw 32760 (0.5 of full scale): 24V
        // mode gives 22.55V, 3V mode gives 11.26V, and the default gives ≈8.26V.
        if (isSupply24V()) {
            supply = (supply / 65520d) * 4.1d * 11d / 1d;
        } else if (isVdd3V()) {
            supply = (supply / 65520d) * 2.048d * 11d / 1d;
        } else {
            supply = (supply / 65520d) * 4.1d * 13.3d / 3.3d;
        }
        return supply;
    }

    /**
     * Gets the measured supply voltage as a string in the form of 23.6 V
     *
     * @return supply voltage string
     */
    public String getSupplyString() {
        return twoDForm.format(getSupply()) + "V";
    }

    /**
     * Gets the Microcontroller supply voltage in volts.
     *
     * @return voltage as a floating point number, -1 if invalid<br/>
     */
    public double getVdd() {
        // 16 bit reading of the 1.024V reference
        double vdd = ((fData[2] & 0xff) << 8) + (fData[3] & 0xff);
        // Raw readings of 100 or less are invalid (-1). The reading is inverse: raw 13107 gives
        // 1.024 / (13107/65536) ≈ 5.12V.
        if (vdd > 100) {
            vdd = (1.024d) / (vdd / (1 << 16));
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
        // Core voltage needs the 6-byte payload, otherwise -1. For example, raw 49140 gives 0.75 *
        // 4.1 ≈ 3.08V, with no offset, unlike CanReqReadChannelVdd.
        if (fData.length < 6) {
            return -1;
        }

        double vcore = ((fData[4] & 0xff) << 8) + (fData[5] & 0xff);
        vcore = vcore / 65520d;
        vcore = vcore * 4.1d;
        return vcore;
    }

    /**
     * Note: Will return "N/A" if invalid
     *
     * @return core voltage string
     */
    public String getVCoreString() {
        if (fData.length < 6) {
            return "N/A";
        }
        return twoDForm.format(getVCore()) + "V";
    }

    /**
     * Reads the same bytes 4-5 as getVCore, unscaled.
     */
    public double getISupply() {
        if (fData.length < 6) {
            return -1;
        }
        return ((fData[4] & 0xff) << 8) + (fData[5] & 0xff);
    }

    /**
     * Note: Will return "N/A" if invalid
     *
     * @return supply current string
     */
    public String getISupplyString() {
        if (fData.length < 6) {
            return "N/A";
        }
        return twoDForm.format(getISupply()) + "mA";
    }

    @Override
    public QueryReturnState getWarnStateCore() {
        QueryReturnState state = new QueryReturnState();
        StringBuilder sb = new StringBuilder();
        double supply = getSupply();
        double vdd = getVdd();
        double vCore = getVCore();
        // 24V mode warns below 22V and errors below 18V. Otherwise it warns below 10V and errors
        // below 8V.
        if (isSupply24V()) {
            if (supply < 22) {
                state.setTypeIncreaseOnly(supply < 18 ? QueryReturnStateType.ERROR : QueryReturnStateType.WARN);
                sb.append("The Wired supply voltage is too low. It should be 24V but is ").append(getSupplyString());
                sb.append("<br />");
            }
        } else {
            if (supply < 10) {
                state.setTypeIncreaseOnly(supply < 8 ? QueryReturnStateType.ERROR : QueryReturnStateType.WARN);
                sb.append("The Wired supply voltage is too low. It should be 15V but is ").append(getSupplyString());
                sb.append("<br />");
            }
        }

        // An invalid Vdd of -1 falls below both thresholds in either mode, so it is graded ERROR
        // and shown as "-".
        if (isVdd3V()) {
            if (vdd < 3) {
                state.setTypeIncreaseOnly(vdd < 2.5 ? QueryReturnStateType.ERROR : QueryReturnStateType.WARN);
                sb.append("The Microcontrollers supply voltage is too low. It should be 5V but is ").append(getVddString());
                sb.append("<br />");
            }
        } else {
            if (vdd < 4.5) {
                state.setTypeIncreaseOnly(vdd < 3.5 ? QueryReturnStateType.ERROR : QueryReturnStateType.WARN);
                sb.append("The Microcontrollers supply voltage is too low. It should be 5V but is ").append(getVddString());
                sb.append("<br />");
            }
        }

        // The core check is skipped in 24V mode and when bytes 4-5 are absent (-1).
        if (!isSupply24V() && vCore != -1 && vCore < 3) {
            state.setTypeIncreaseOnly(QueryReturnStateType.WARN);
            sb.append("The Microcontrollers voltage is too low. It should be 3V but is ").append(getVCoreString());
            sb.append("<br />");
        }
        state.setHtmlText(sb.toString());
        return state;
    }
}
