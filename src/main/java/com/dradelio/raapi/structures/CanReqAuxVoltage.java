/*
 * Turns raw readings into bus, auxiliary and supply voltages plus supply current, then grades them
 * into a warning state with HTML text. Raw values are big-endian 16-bit pairs in fData. The bus
 * value is scaled by canFactor, and the auxiliary value by auxFactor or a standard wired ratio.
 * Setting vdd3V recomputes canFactor, and supply24V decides which reading the warning check treats
 * as the bus supply.
 */
package com.dradelio.raapi.structures;

import com.dradelio.raapi.EEPROMSource;
import com.dradelio.raapi.QueryReturnState;
import com.dradelio.raapi.QueryReturnStateType;

import java.text.DecimalFormat;

@StructureAnnotation(dataLength = 6)
public class CanReqAuxVoltage extends CanReq
{
    private boolean vdd3V;
    private boolean supply24V;
    private double canFactor;
    /**
     * When null, getVAux falls back to StandardWiredVoltage.voltageFactor.
     */
    private Double auxFactor;

    public CanReqAuxVoltage()
    {
        updateFactor();
    }

    public CanReqAuxVoltage(Double auxFactor)
    {
        this();
        this.auxFactor = auxFactor;
    }

    public CanReqAuxVoltage(float canFactor, Double auxFactor)
    {
        // This constructor skips updateFactor, so the given factor stays in place until setVdd3V
        // recomputes it.
        this.canFactor = canFactor;
        this.auxFactor = auxFactor;
    }

    @Override
    public EEPROMSource getSource()
    {
        return EEPROMSource.AuxVoltage;
    }

    public boolean isVdd3V()
    {
        return vdd3V;
    }

    public void setVdd3V(boolean vdd3V)
    {
        this.vdd3V = vdd3V;
        updateFactor();
    }

    public boolean isSupply24V()
    {
        return supply24V;
    }

    public void setSupply24V(boolean supply24V)
    {
        this.supply24V = supply24V;
    }

    private void updateFactor()
    {
        // Full-scale factor: 4.1 × 13.3 / 3.3 ≈ 16.52 by default, or 2.048 × 13.3 / 3.3 ≈ 8.25
        // with the 3 V reference.
        canFactor = (float) ((vdd3V ? 2.048 : 4.1) * 13.3 / 3.3);
    }

    private final DecimalFormat twoDForm = new DecimalFormat("#.##");

    public double getVCanBus()
    {
        // Bytes 0 and 1 form an unsigned big-endian count, and 65520 maps to canFactor. So by
        // default a count of 32760 gives about 8.26 V.
        double supply = (((fData[0] & 0xff) << 8) + (fData[1] & 0xff));

        supply /= 65520;

        supply *= canFactor;

        return supply;
    }

    public String getVCanBusString()
    {
        return twoDForm.format(getVCanBus()) + "V";
    }

    public double getVAux()
    {
        double vAux = (((fData[0] & 0xff) << 8) + (fData[1] & 0xff));

        if (auxFactor != null)
        {
            return vAux / 65520 * auxFactor;
        }
        else
        {
            // The ratio index comes from byte 4 only when the data is exactly five bytes long.
            // Otherwise index 0 is used.
            int ratioIndex = fData.length == 5 ? fData[4] & 0xff : 0;

            return vAux / 65520 * StandardWiredVoltage.voltageFactor(ratioIndex, vdd3V);
        }
    }

    public String getVAuxString()
    {
        double vdd = getVAux();
        if (vdd != -1)
        {
            return twoDForm.format(vdd)+"V";
        }
        return "N/A";
    }

    public double getVdd()
    {
        double vdd = (((fData[2] & 0xff) << 8) + (fData[3] & 0xff));

        // Raw counts of 100 or less return -1, which keeps the division away from zero. A count of
        // 20000 gives 1.024 × 65536 / 20000 ≈ 3.36 V.
        if (vdd > 100)
        {
            vdd = (1.024 / (vdd / 65536));

            return vdd;
        }
        return -1;

    }

    public String getVddString()
    {
        double vdd = getVdd();
        if (vdd != -1)
        {
            return twoDForm.format(vdd) + "V";
        }
        return "-";
    }

    public double getISupply()
    {
        // Current needs bytes 4 and 5, so shorter data returns -1 here and N/A in the string form.
        if (fData.length < 6)
        {
            return -1;
        }

        return ((fData[4] & 0xff) << 8) + (fData[5] & 0xff);
    }

    public String getISupplyString()
    {
        if (fData.length < 6)
        {
            return "N/A";
        }
        return twoDForm.format(getISupply()) + "mA";
    }

    @Override
    public QueryReturnState getWarnStateCore()
    {
        // Defaults: the auxiliary input is not required, with a nominal 15 V and a ±5 V window.
        return getWarnState(false, 15, 5);
    }

    public QueryReturnState getWarnState(boolean requiredAux, int auxVoltage, int range)
    {
        QueryReturnState state = new QueryReturnState();
        double vCanBus;
        String vCanBusString;

        // With a 24 V supply, the auxiliary reading stands in for the bus voltage.
        if (isSupply24V())
        {
            vCanBus = getVAux();
            vCanBusString = getVAuxString();
        }
        else
        {
            vCanBus = getVCanBus();
            vCanBusString = getVCanBusString();
        }

        StringBuilder sb = new StringBuilder();

        // Bus limits are fixed: below 8 or above 20 is an error, and 8 up to 10 is a warning. The
        // messages print auxVoltage ± range instead, which equals 10 and 20 only for the default
        // 15 and 5.
        if (vCanBus < 8 || vCanBus > 20)
        {
            state.setType(QueryReturnStateType.ERROR);
        }
        else if (vCanBus < 10)
        {
            state.setType(QueryReturnStateType.WARN);
        }

        if (vCanBus < 10)
        {
            sb.append("The Remote supply voltage is too low: ");
            sb.append(vCanBusString);
            sb.append(" is below ").append(auxVoltage - range).append("V<br />");
        }

        if (vCanBus > 20)
        {
            sb.append("The Remote supply voltage is too high: ");
            sb.append(vCanBusString);
            sb.append(" is above ").append(auxVoltage + range).append("V<br />");
        }

        double aux = getVAux();

        if (requiredAux)
        {
            if (aux < 0.5 || aux > auxVoltage + 20)
            {
                state.setTypeIncreaseOnly(QueryReturnStateType.ERROR);
            }
            else if (aux < auxVoltage - range || aux > auxVoltage + range)
            {
                state.setTypeIncreaseOnly(QueryReturnStateType.WARN);
            }
        }

        // The too-low and too-high auxiliary texts are added even when the input is not required;
        // only the not-connected text depends on requiredAux. With the defaults, 7 V reads as too
        // low.
        if (aux < 0.5)
        {
            if (requiredAux)
            {
                sb.append("The external input is not connected: ");
                sb.append(getVAuxString());
                sb.append(" is below 0.5V<br />");
            }
        }
        else if (aux < auxVoltage - range)
        {
            sb.append("The external input is too low: ");
            sb.append(getVAuxString());
        }
        else if (aux > auxVoltage + range)
        {
            sb.append("The external input is too high: ");
            sb.append(getVAuxString());
        }

        state.setHtmlText(sb.toString());

        return state;
    }

}
