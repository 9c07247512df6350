/*
 * Plain data holder with public name, code, ID and photo fields.
 */
package com.app.bsss_erp;

public class UserProfile {
    public String Name;
    public String Code;
    public String ID;
    public String Photo;

}
