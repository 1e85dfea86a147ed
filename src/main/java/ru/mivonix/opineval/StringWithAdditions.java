/*
 * Holds a text and an id string, which are set only in the constructor and read back through two
 * getters.
 */
package ru.mivonix.opineval;

public class StringWithAdditions {
	
	private String mainString;
	private String id;

	public StringWithAdditions(String _mainString, String _id) {
		mainString = _mainString;
		id = _id;
	}
	
	public String getMainString() {
		return mainString;
	}
	
	public String getId() {
		return id;
	}
	
	public static void main(String[] args) {
		
	}
	
}
