/*
 * Holds one sample question string read from JSON; it stays null when the question key is absent.
 */
package app.core.base.chat.model;

import java.io.Serializable;
import com.google.gson.annotations.SerializedName;

/**
 * json示例问题对象
 */
public class SampleQuestion implements Serializable {
    /**
     * 示例问题
     */
    @SerializedName("question")
    public String question;

    /**
     * 获取示例问题
     * @return 示例问题
     */
    public String getQuestion() {
        return question;
    }

}
