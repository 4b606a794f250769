package com.dradelio.raapi;

/**
 * The outcome of checking a device's reported state: how bad it is and an
 * HTML text that says why.
 */
public class QueryReturnState {

    /**
     * Starts at OK, the least severe, so setTypeIncreaseOnly can only raise it.
     */
    private QueryReturnStateType type = QueryReturnStateType.OK;
    private String htmlText = "";

    public QueryReturnStateType getType() {
        return type;
    }

    public void setType(QueryReturnStateType type) {
        this.type = type;
    }

    /**
     * Set the type only when it is more severe than the one already set.
     */
    public void setTypeIncreaseOnly(QueryReturnStateType type) {
        // Compares by declaration order, OK before WARN before ERROR; a null type throws
        // NullPointerException.
        if (type.compareTo(this.type) > 0) {
            this.type = type;
        }
    }

    public String getHtmlText() {
        return htmlText;
    }

    public void setHtmlText(String htmlText) {
        this.htmlText = htmlText;
    }
}
