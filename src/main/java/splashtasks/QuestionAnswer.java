package splashtasks;

/**
 * Both fields are null until assigned. AnswerCallback types the answer.
 */
public final class QuestionAnswer {
    public String question;
    public String answer;
}
