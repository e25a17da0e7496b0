/*
 * Carries one page callback from a BaseWebBean bridge method to its handler: the script function
 * name, the back id passed first, and the JSON string passed second.
 */
package com.cmcc.greenpepper.webbean;

public class H5Model {
    private String funcName;
    private String backId;
    private String userJson;

    public String getFuncName() {
        return funcName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public String getBackId() {
        return backId;
    }

    public void setBackId(String backId) {
        this.backId = backId;
    }

    public String getUserJson() {
        return userJson;
    }

    public void setUserJson(String userJson) {
        this.userJson = userJson;
    }
}
