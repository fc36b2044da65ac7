/*
 * Serializable holder of four string fields, three int fields and one long field, each public and
 * also reachable through a plain getter and setter. No method reads or changes more than one
 * field, and @Keep stops code shrinking from removing or renaming the class or its members.
 */
package app.bean;

import java.io.Serializable;

import androidx.annotation.Keep;

@Keep
public class VersionInfo implements Serializable {

    /**
     * A fixed serialVersionUID lets previously serialized copies still load after compatible edits
     * to the class.
     */
    public static final long serialVersionUID = 2938741367058723541L;

    public String vn;

    public int vc;

    public long et;

    public String mn;

    public int nt;

    public int en;

    public String ev;


    public String ci;

    public String getCI() {
        return ci;
    }

    public int getEN() {
        return en;
    }

    public long getET() {
        return et;
    }

    public String getEV() {
        return ev;
    }

    public String getMN() {
        return mn;
    }

    public int getNT() {
        return nt;
    }

    public int getVC() {
        return vc;
    }

    public String getVN() {
        return vn;
    }


    public void setCI(String ci) {
        this.ci = ci;
    }

    public void setEN(int en) {
        this.en = en;
    }

    public void setET(long et) {
        this.et = et;
    }

    public void setEV(String ev) {
        this.ev = ev;
    }

    public void setMN(String mn) {
        this.mn = mn;
    }

    public void setNT(int nt) {
        this.nt = nt;
    }

    public void setVC(int vc) {
        this.vc = vc;
    }

    public void setVN(String vn) {
        this.vn = vn;
    }

    @Override
    public String toString() {
        // The output is labelled A and lists the fields in its own order; en is quoted like the
        // strings, and an unset string prints as null.
        return "A{" +
                "en='" + en + '\'' +
                ", et=" + et +
                ", nt=" + nt +
                ", mn='" + mn + '\'' +
                ", ev='" + ev + '\'' +
                ", vc=" + vc +
                ", vn='" + vn + '\'' +
                ", ci='" + ci + '\'' +
                '}';
    }
}
