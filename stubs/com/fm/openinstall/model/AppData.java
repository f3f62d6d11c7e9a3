// Stand-in for OpenInstall (com.fm.openinstall.model.AppData): empty install data.
package com.fm.openinstall.model;

public class AppData {
    public String getChannel() {
        return "";
    }

    public String getData() {
        return "";
    }
}
