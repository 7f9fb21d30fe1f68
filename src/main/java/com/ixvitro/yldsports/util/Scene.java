package com.ixvitro.yldsports.util;

public class Scene {
	 String sceneId;
	 String sceneName;
	 String sceneLocations;
	 String sceneTimePeriod;
	 String sceneFullPrice;
	 String sceneMaxPeople;

	 public void setSceneId(String sceneId) {
		 this.sceneId = sceneId;
	}
	 public void setSceneFullPrice(String sceneFullPrice) {
		 this.sceneFullPrice = sceneFullPrice;
	 }

	 public void setSceneMaxPeople(String sceneMaxPeople) {
		 this.sceneMaxPeople = sceneMaxPeople;
	 }
	 @Override
	 public String toString() {
		 return "Scene [scene_name=" + sceneName + ", scene_locations="
				 + sceneLocations + ", scene_timeperiod=" + sceneTimePeriod
				 + ", scene_fullprice=" + sceneFullPrice + ", scene_maxpeople="
				 + sceneMaxPeople + "]";
	 }
	
	
	
}
