/*
 * A Tweet carrying just its text, which CommentAdapter2 draws as the tappable load-more row.
 */
package unnamed;

public final class HintItem extends Tweet {
	private static final long serialVersionUID = -8846150665668680502L;

	HintItem(String text) {
		super();
		this.text = text;
	}
}
