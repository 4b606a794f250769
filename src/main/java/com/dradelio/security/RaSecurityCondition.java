package com.dradelio.security;

import java.util.List;
import java.util.Map;

public interface RaSecurityCondition {
    public String getOperator();
    public void setOperator(String operator);
    public String getKey();
    public void setKey(String key);
    /**
     * Sets the operator together with one value. setValues does the same for a list.
     */
    public void setValueSingleton(String operator, String value);
    public void setValues(String operator,List<String> values);

    /**
     * Determines if the conditions match after comparing
     * values in context with the values set on this object.
     * This object's key is compared against the keys supplied in the context.
     * If the key is not present then use the value of null to determine the result
     *
     * @param context The Map containing the values to compare this object's key/values too
     * @return if this condition was met or not.
     */
    public boolean conditionsMatch(Map<String,Object> context);

    
}
