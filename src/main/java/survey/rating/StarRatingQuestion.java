/*
 * A star rating question that takes all of its behaviour unchanged from AbstractRatingQuestion.
 */
package survey.rating;

public class StarRatingQuestion extends AbstractRatingQuestion {
    public StarRatingQuestion() {
    }
}
