/*
 * Serializable holder of one track's fields, all kept as strings; the tests pass it to the player
 * as the playerdata extra. Only title, track and length have getters, so the other fields can be
 * set but not read back through this class.
 */
package com.privomex.MusicPlayerNew.Activity;

import java.io.Serializable;

/**
 * One track of a section's list, as the track server describes it.
 */
public class PlayerBean implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized copies, such as an intent extra, readable after
	 * compatible changes to the class.
	 */
	private static final long serialVersionUID = 1L;
	private String songID;
	private String album_id;
	private String title;
	private String artist;
	private String track;
	private String length;
	private String album_order;
	private String genre;
	private String album_art;

	public void setSongID(String songID) {
		this.songID = songID;
	}

	public void setAlbum_id(String album_id) {
		this.album_id = album_id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public String getTrack() {
		return track;
	}

	public void setTrack(String track) {
		this.track = track;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	public void setAlbum_order(String album_order) {
		this.album_order = album_order;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public void setAlbum_art(String album_art) {
		this.album_art = album_art;
	}
}
