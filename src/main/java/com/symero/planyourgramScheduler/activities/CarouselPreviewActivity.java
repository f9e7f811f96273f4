package com.symero.planyourgramScheduler.activities;

/** The grid's preview of a planned carousel: the carousel's pictures as CarouselImageActivity shows them. */
public class CarouselPreviewActivity extends CarouselImageActivity {
}
