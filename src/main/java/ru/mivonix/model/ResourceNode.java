package ru.mivonix.model;

import java.util.List;

/**
 * A page with its opinions and the counts of good and bad ones.
 */
public class ResourceNode {

	private String url;
	private List<OpNode> opNodes;
	/**
	 * pos and neg are set apart from opNodes: neutral opinions can sit in the list yet count in
	 * neither.
	 */
	private int pos;
	private int neg;

	public void setUrl(String url) {
		this.url = url;
	}

	public List<OpNode> getOpNodes() {
		return opNodes;
	}

	public void setOpNodes(List<OpNode> opNodes) {
		this.opNodes = opNodes;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public int getNeg() {
		return neg;
	}

	public void setNeg(int neg) {
		this.neg = neg;
	}

}
