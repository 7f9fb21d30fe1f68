package com.ixvitro.yldsports.toosl;

class ProductDetailsScrollTask implements Runnable {
	
	final ProductDetailsSlideShowView slideShow;
	ProductDetailsScrollTask(ProductDetailsSlideShowView slideShow){
		this.slideShow = slideShow;
	}

	@Override
	public void run() {
		     synchronized (slideShow.viewPager) {
					slideShow.currentIndex = (slideShow.currentIndex + 1)
							% slideShow.pageViews.size();
					slideShow.handler.obtainMessage().sendToTarget();
			 }			
	}

}
