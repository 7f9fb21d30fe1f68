/*
 * Holds one option of a vote as mostly string fields, plus an untyped list of avatars. voteId,
 * sortWeight, avatars, result and both reserves have setters but no getters.
 */
package com.ixvitro.yldsports.util;

import java.util.List;

public class VoteOption {
	String voteOptionId;
	/**
	 * Links this option to its Vote by the vote's id string.
	 */
	String voteId;
	String title;
	String description;
	/**
	 * Sort weight is text, so comparing it as text puts "10" before "9".
	 */
	String sortWeight;
	/**
	 * Untyped, so any element type is accepted; toString prints it through the list's own
	 * toString.
	 */
	List avatars;
	String video;
	String result;
	String reserve1;
	String reserve2;
	String createTime;
	String updateTime;
	String status;

	public String getVoteOptionId() {
		return voteOptionId;
	}

	public void setVoteOptionId(String voteOptionId) {
		this.voteOptionId = voteOptionId;
	}

	public void setAvatars(List avatars) {
		this.avatars = avatars;
	}

	public String getTitle() {
		return title;
	}

	public void setVoteId(String voteId) {
		this.voteId = voteId;
	}

	public String getDescription() {
		return this.description;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVideo() {
		return video;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setSortWeight(String sortWeight) {
		this.sortWeight = sortWeight;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setVideo(String video) {
		this.video = video;
	}

	public String getStatus() {
		return status;
	}
	
	public void setResult(String result) {
		this.result = result;
	}
	
	public void setReserve1(String reserve1) {
		this.reserve1 = reserve1;
	}
	
	public void setReserve2(String reserve2) {
		this.reserve2 = reserve2;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Leaves out createTime, updateTime and status, and prints unset fields as null.
		return "VoteOption [vote_option_id=" + voteOptionId
				+ ", vote_option_voteid=" + voteId + ", vote_option_title="
				+ title + ", vote_option_description=" + description
				+ ", vote_option_sortweight=" + sortWeight
				+ ", vote_option_avatar=" + avatars + ", vote_option_video="
				+ video + ", vote_option_result=" + result
				+ ", vote_option_reserve1=" + reserve1
				+ ", vote_option_reserve2=" + reserve2 + "]";
	}
}
