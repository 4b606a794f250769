package com.dradelio.security;

/**
 * Exception thrown when one Rako API3 Ra Object is passed/assed to another Rako API3 Ra object
 * that is not allowed to be connected. It may be that two pieces of a Rako system are from
 * different systems. Or the pieces are contradicting in some way.
 *
 *
 */
public class RaSecurityIllegalArgumentException extends IllegalArgumentException {
    /**
     * Keep this ID unchanged so serialized instances stay readable.
     */
    private static final long serialVersionUID = 9235444552165235L;

    /**
     * Unchecked, so methods that throw it need not declare it.
     */
    public RaSecurityIllegalArgumentException(String s) {
        super(s);
    }
}
