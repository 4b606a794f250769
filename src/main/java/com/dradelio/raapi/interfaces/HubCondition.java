/*
 * Indexed hub item whose conditionAllow check is kept out of JSON.
 */
package com.dradelio.raapi.interfaces;

import com.fasterxml.jackson.annotation.JsonIgnore;

public interface HubCondition extends HubItemIdx {
    @JsonIgnore
    boolean conditionAllow();
}
