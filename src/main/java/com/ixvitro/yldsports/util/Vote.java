/*
 * Holds a vote's definition entirely as strings, with setters for all fourteen fields. permission,
 * count mode, max result count, reserve2 and cover have no getters.
 */
package com.ixvitro.yldsports.util;

public class Vote {

	String voteId;
	String voteName;
	String voteStatus;
	/**
	 * The begin and end times are free text; nothing checks that begin comes before end.
	 */
	String voteBeginTime;
	String voteEndTime;
	String votePermission;
	String voteCountMode;
	/**
	 * Stored as text like every other field here, so any count or flag it carries must be parsed
	 * by the caller.
	 */
	String voteCountWhenShare;
	String voteDescription;
	/**
	 * The maximum result count is text as well, so "10" stays a string until someone parses it.
	 */
	String voteMaxResultCount;
	String voteReserve1;
	String voteReserve2;
	String voteCover;
	String voteAvatar;

	public String getVoteId() {
		return voteId;
	}

	public void setVoteId(String voteId) {
		this.voteId = voteId;
	}

	public String getVoteName() {
		return voteName;
	}

	public void setVoteName(String voteName) {
		this.voteName = voteName;
	}

	public String getVoteStatus() {
		return voteStatus;
	}

	public void setVoteStatus(String voteStatus) {
		this.voteStatus = voteStatus;
	}

	public String getVoteBeginTime() {
		return voteBeginTime;
	}

	public void setVoteBeginTime(String voteBeginTime) {
		this.voteBeginTime = voteBeginTime;
	}

	public String getVoteEndTime() {
		return voteEndTime;
	}

	public void setVoteEndTime(String voteEndTime) {
		this.voteEndTime = voteEndTime;
	}

	public String getVoteCountWhenShare() {
		return voteCountWhenShare;
	}
	
	public void setVotePermission(String votePermission) {
		this.votePermission = votePermission;
	}

	public String getVoteDescription() {
		return voteDescription;
	}
	
	public void setVoteCountMode(String voteCountMode) {
		this.voteCountMode = voteCountMode;
	}

	public String getVoteReserve1() {
		return voteReserve1;
	}
	
	public void setVoteCountWhenShare(String voteCountWhenShare) {
		this.voteCountWhenShare = voteCountWhenShare;
	}

	public String getVoteAvatar() {
		return voteAvatar;
	}
	
	public void setVoteDescription(String voteDescription) {
		this.voteDescription = voteDescription;
	}
	
	public void setVoteMaxResultCount(String voteMaxResultCount) {
		this.voteMaxResultCount = voteMaxResultCount;
	}

	public void setVoteReserve1(String voteReserve1) {
		this.voteReserve1 = voteReserve1;
	}
	
	public void setVoteReserve2(String voteReserve2) {
		this.voteReserve2 = voteReserve2;
	}
	
	public void setVoteCover(String voteCover) {
		this.voteCover = voteCover;
	}
	
	public void setVoteAvatar(String voteAvatar) {
		this.voteAvatar = voteAvatar;
	}
	
	@Override
	public String toString() {
		// Prints the first twelve fields in declaration order but leaves out voteCover and
		// voteAvatar.
		return "Vote [vote_id=" + voteId + ", vote_name=" + voteName
				+ ", vote_status=" + voteStatus + ", vote_begintime="
				+ voteBeginTime + ", vote_endtime=" + voteEndTime
				+ ", vote_permission=" + votePermission + ", vote_countmode="
				+ voteCountMode + ", vote_countwhenshare=" + voteCountWhenShare
				+ ", vote_description=" + voteDescription
				+ ", vote_maxresult_count=" + voteMaxResultCount
				+ ", vote_reserve1=" + voteReserve1 + ", vote_reserve2="
				+ voteReserve2 + "]";
	}
}
