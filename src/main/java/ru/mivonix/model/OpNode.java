package ru.mivonix.model;

/**
 * One opinion found on a page: its texts, where it stands and whether it is good or bad.
 */
public class OpNode {

	private String shortText;
	private String longText;
	private String fullText;
	private String uri;
	private String id;
	private String type;

	public void setShortText(String shortText) {
		this.shortText = shortText;
	}

	public void setLongText(String longText) {
		this.longText = longText;
	}

	public String getFullText() {
		return fullText;
	}

	public void setFullText(String fullText) {
		this.fullText = fullText;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * In ResourceNodeCreatorTest this is "good", "bad", or null for a neutral opinion that
	 * setAddNeutral lets into the list.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
