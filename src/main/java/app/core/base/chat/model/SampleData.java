/*
 * Wraps the sample-question list read from JSON; the list stays null when the input has no
 * sampleQuestions key, since the field has no initializer.
 */
package app.core.base.chat.model;

import java.io.Serializable;
import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

/**
 * json示例数据封装对象
 */
public class SampleData  implements Serializable {
    /**
     * 示例问题列表
     */
    @SerializedName("sampleQuestions")
    public ArrayList<SampleQuestion> sampleQuestions;

    public ArrayList<SampleQuestion> getSampleQuestions() {
        return sampleQuestions;
    }

}
