/*
 * Checked exception that carries a message, an optional cause and an isPolicy flag; every
 * constructor sets the flag and it can be changed later, but nothing shown here reads it.
 */
package com.dradelio.security;

public class RaSecurityConditionException extends Exception {
    private boolean isPolicy;

    public RaSecurityConditionException(boolean isPolicy) {
        this.isPolicy = isPolicy;
    }

    public RaSecurityConditionException(String s, boolean isPolicy) {
        super(s);
        this.isPolicy = isPolicy;
    }

    public RaSecurityConditionException(String s, Throwable throwable, boolean isPolicy) {
        super(s, throwable);
        this.isPolicy = isPolicy;
    }

    public boolean isIsPolicy() {
        return isPolicy;
    }

    public void setIsPolicy(boolean isPolicy) {
        this.isPolicy = isPolicy;
    }
}
