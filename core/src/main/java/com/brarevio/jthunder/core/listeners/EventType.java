/*
 * Serializable holder pairing an event source string with an EventTypeCode. Both start null and
 * are set through plain setters, so listeners receive whatever values the caller filled in.
 */
package com.brarevio.jthunder.core.listeners;

import java.io.Serializable;

public class EventType implements Serializable {

	private static final long serialVersionUID = -5095358929126033740L;
	private String eventSource=null;
    private EventTypeCode eventType=null;
 

    public void setEventSource(String eventSource){
      this.eventSource=eventSource;
    }
    public String getEventSource(){
      return this.eventSource;
    }
    public void setEventType(EventTypeCode eventType){
      this.eventType=eventType;
    }
    public EventTypeCode getEventType(){
      return this.eventType;
    }
}
