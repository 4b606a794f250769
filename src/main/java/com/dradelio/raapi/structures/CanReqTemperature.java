/*
 * Decodes a temperature reply, with the device temperature in bytes 0-1 and an external thermistor
 * reading in bytes 2-3, both gated by the optional flag byte 4. Both getters return -1 for absent
 * or invalid data, and the string getters turn that into "N/A". The warning check reads only the
 * device temperature.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.EEPROMSource;
import com.dradelio.raapi.NtcLe100E3;
import com.dradelio.raapi.QueryReturnState;
import com.dradelio.raapi.QueryReturnStateType;
import com.dradelio.util.Raw;

/**
 * Gets the temperature.<br/>
 * byte 0-1: device temperature<br/>
 * byte 2-3: external temperature sensor reading<br/>
 * byte 4 (optional): flags<br/>
 * b7 - 1: device temperature present<br/>
 * b6 - 1: External temperature present<br/>
 * b0 - 1: bytes 0-1 hold the temperature in Celsius, else a raw ADC value<br/>
 */
@StructureAnnotation(dataLength = 5)
public class CanReqTemperature extends CanReq {

    /**
     * Passed to NtcLe100E3.getTemp4190K for the external reading; the no-argument constructor sets
     * 22000.
     */
    private final int pullUpVal;

    public CanReqTemperature() {
        pullUpVal = 22000;
    }

    public CanReqTemperature(int pullUpVal) {
        this.pullUpVal = pullUpVal;
    }

    @Override
    public EEPROMSource getSource() {
        return EEPROMSource.Temperature;
    }

    /**
     * @return device temperature in Celsius.<br/>
     * Will return -1 if invalid.
     */
    public double getTemp() {
        boolean degreesCelsius = false;
        // A four-byte reply has no flag byte, so the device temperature counts as present and the
        // raw ADC branch is used.
        if (fData.length > 4) {
            if (!Raw.getBit(fData, 4, 7)) { //device temperature not present
                return -1;
            } else {
                if (Raw.getBit(fData, 4, 0)) {
                    degreesCelsius = true;
                }
            }
        }
        if (degreesCelsius) {
            byte h = fData[0];
            byte l = fData[1];

            return (h << 8) | l;
        } else {
            // The raw count falls by 200 per degree from 32500 at zero: 28500 gives -(28500 -
            // 32500) / 200 = 20 °C.
            int adcResult = ((fData[0] & 0xff) << 8) + (fData[1] & 0xff);
            double ratioVal = 200.0f;
            double adcMax = 32500.0f;
            return -1 * (adcResult - adcMax) / (ratioVal);
        }


    }

    public String getTempString() {
        double temp = getTemp();
        if (temp == -1) {
            return "N/A";
        }
        return String.format("%.1f°C", temp);
    }

    /**
     * @return external temperature in Celsius, -1 if invalid
     */
    public double getExTemp() {
        if (fData.length < 4) {
            return -1;
        }
        if (fData.length > 4) {
            if (!Raw.getBit(fData, 4, 6)) { //external temperature not present
                return -1;
            }

        }
        double intemp = ((fData[2] & 0xff) << 8) + (fData[3] & 0xff);
        // A zero count is reported as invalid (-1) before any conversion.
        if (intemp == 0) {
            return -1;
        }

        return NtcLe100E3.getTemp4190K(intemp, pullUpVal);
    }

    public String getExTempString() {
        double exTemp = getExTemp();
        if (exTemp == -1) {
            return "N/A";
        }
        return String.format("%.1f°C", exTemp);
    }

    @Override
    public QueryReturnState getWarnStateCore() {
        QueryReturnState state = new QueryReturnState();
        StringBuilder sb = new StringBuilder();
        double temp = getTemp();
        // The -1 guard keeps an absent reading from raising the too-cold warning; above 70 °C
        // gives the too-hot warning instead.
        if (temp != -1 && temp < 2) {
            state.setTypeIncreaseOnly(QueryReturnStateType.WARN);
            sb.append("The device is too cold.<br />");
        } else if (temp > 70) {
            state.setTypeIncreaseOnly(QueryReturnStateType.WARN);
            sb.append("The device is too hot. (It may function but its recommended to increase ventilation)<br />");
        }
        state.setHtmlText(sb.toString());
        return state;
    }
}
