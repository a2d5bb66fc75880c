package unnamed;

import java.io.Serializable;

/**
 * The person page's header: the person, and the more and save buttons (null: hidden)
 */
public final class PersonHeader implements Serializable {

	private static final long serialVersionUID = -1675440933517904388L;

	public Author author;

	public ActionButton moreButton;

	public ActionButton saveButton;

	public PersonHeader(JsonMap object) throws JsonException {
		this.author = object.has("Author") ? new Author(object.getObject("Author")) : null;
		this.moreButton = object.has("MoreButton") ? new ActionButton(object.getObject("MoreButton")) : null;
		this.saveButton = object.has("SaveButton") ? new ActionButton(object.getObject("SaveButton")) : null;
	}
}
