/*
 * Process-wide holder for navigation state shared between the home, list and other screens: which
 * list to load, whether a list was opened to pick a track, and the picked track.
 */
package com.privomex.MusicPlayerNew.Activity;

public class TempData {
	/**
	 * True means PlayerListActivity returns a tapped row instead of playing it.
	 */
	private boolean list_clicked = false;
	private boolean listitem_clicked=false;
	private String from;
	private PlayerBean playerbean;

	/**
	 * Created lazily on the first getInstance call.
	 */
	private static TempData instance = null;

	public static TempData getInstance() {
		if (instance == null) {
			instance = new TempData();
		}
		return instance;
	}

	/**
	 * Replaces the shared instance. Passing null makes the next getInstance create a new one with
	 * the flags false and from and playerbean null.
	 */
	public static void setInstance(TempData instance) {
		TempData.instance = instance;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public boolean isList_clicked() {
		return list_clicked;
	}

	public void setList_clicked(boolean list_clicked) {
		this.list_clicked = list_clicked;
	}

	public PlayerBean getPlayerbean() {
		return playerbean;
	}

	public void setPlayerbean(PlayerBean playerbean) {
		this.playerbean = playerbean;
	}

	public boolean isListitem_clicked() {
		return listitem_clicked;
	}

	public void setListitem_clicked(boolean listitem_clicked) {
		this.listitem_clicked = listitem_clicked;
	}
}
