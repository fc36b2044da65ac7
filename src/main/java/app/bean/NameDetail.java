/*
 * Serializable holder of an id and two strings, with a getter and setter for each; @Keep stops
 * code shrinking from removing or renaming the class or its members.
 */
package app.bean;

import java.io.Serializable;

import androidx.annotation.Keep;

@Keep
public class NameDetail implements Serializable {

    public long id;

    public String mn;

    public String d;

    /**
     * id is not set here and stays 0 until setId is called.
     */
    public NameDetail(String mn, String d) {
        this.mn = mn;
        this.d = d;
    }

    public String getD() {
        return d;
    }

    public long getId() {
        return id;
    }

    public String getMN() {
        return mn;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMN(String mn) {
        this.mn = mn;
    }
}
