/*
 * Contract for one statement item: one or more actions, an allow or deny effect, and a list of
 * conditions. It has a factory method and a variadic helper for building conditions, and
 * conditionMet takes a String and a map under the names shown.
 */
package com.dradelio.security;

import java.util.List;
import java.util.Map;

public interface RaSecurityPolicyStatementItem {
    void setAction(String action);
    void setActions(List<String> action);
    void addAction(String action);

    RaSecurityPolicyEffect getEffect();
    void setEffect(RaSecurityPolicyEffect effect);

    public boolean conditionMet(String context, Map<String,Object> conditions);


    List<RaSecurityCondition> getConditions();

    void setConditions(List<RaSecurityCondition> condition);
    void addCondition(RaSecurityCondition condition);
    RaSecurityCondition addCondition(String operator, String key, String ... value);



    RaSecurityCondition createCondition();
}
