package trade.chatgpt.matrix.main.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A writing template (CreationEditActivity's intent): its title, suggested word count, prompt hint and the text asked. */
public class CreationItemBean implements Parcelable {
    public final String title;
    public final int resultTextNum;
    public final String titleHint;
    public final String autobiography;
    public final int creationId;

    public CreationItemBean(String title, int resultTextNum, String titleHint, String autobiography, int creationId) {
        this.title = title;
        this.resultTextNum = resultTextNum;
        this.titleHint = titleHint;
        this.autobiography = autobiography;
        this.creationId = creationId;
    }

    protected CreationItemBean(Parcel in) {
        this(in.readString(), in.readInt(), in.readString(), in.readString(), in.readInt());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(resultTextNum);
        dest.writeString(titleHint);
        dest.writeString(autobiography);
        dest.writeInt(creationId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreationItemBean> CREATOR = new Creator<CreationItemBean>() {
        @Override
        public CreationItemBean createFromParcel(Parcel in) {
            return new CreationItemBean(in);
        }

        @Override
        public CreationItemBean[] newArray(int size) {
            return new CreationItemBean[size];
        }
    };
}
