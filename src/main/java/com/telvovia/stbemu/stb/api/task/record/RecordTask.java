/*
 * Contract for a timed job with an id and start and stop times, which is scheduled, finished, and
 * reports state and progress through subjects.
 */
package com.telvovia.stbemu.stb.api.task.record;

import rx.subjects.PublishSubject;

public interface RecordTask
{
	int getId();
	void setId(int id);

	long getStartTime();
	long getStopTime();

	void schedule();
	int finish();

	PublishSubject<Integer> getStateObservable();
	PublishSubject<ProgressInfo> getProgressObservable();
}
