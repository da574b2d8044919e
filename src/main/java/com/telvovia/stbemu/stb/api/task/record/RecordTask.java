package com.telvovia.stbemu.stb.api.task.record;

public interface RecordTask
{
	int getId();
	void setId(int id);

	long getStartTime();
	long getStopTime();

	void schedule2();
	int finish();

	f.h.a_2<Integer> getStateObservable();
	f.h.a_2<ProgressInfo> getProgressObservable();
}
