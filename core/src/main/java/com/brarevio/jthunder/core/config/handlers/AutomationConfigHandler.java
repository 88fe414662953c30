/*
 * Builds an AutomationConfig from SAX start events: the root element creates the plug-in, listener
 * and exception-mapper containers, and every later element is added to the object that encloses
 * it. The fields hold the lifecycle, phase, task, configuration and triggers-config opened most
 * recently. endElement clears only the task, phase and lifecycle fields, so a configuration or
 * triggers-config element attaches to the innermost owner still open. Elements must be nested as
 * the branches expect: automation-config first, a phase-config inside a lifecycle-config, a
 * task-config inside a phase-config, and param or trigger inside their container.
 */
package com.brarevio.jthunder.core.config.handlers;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler which reads an automation config file into an AutomationConfig. The configuration
 * and triggers-config elements belong to the innermost open task, phase or lifecycle.
 */
public class AutomationConfigHandler extends DefaultHandler {

  /**
   * Null until automation-config is read; getAutomationConfig hands it to AutomationFramework
   * after the parse.
   */
  private AutomationConfig  automationConfig  = null;
  private LifeCycleConfig   lifeCycle         = null;
  private PhaseConfig       phase             = null;
  private TaskConfig        task              = null;
  /**
   * endElement never resets configuration or triggers, so a param or trigger element always goes
   * to the most recently opened container of its kind.
   */
  private Configuration     configuration     = null;
  private TriggersConfig    triggers          = null;

  @Override
  public void startElement (String uri, String localName, String qName, Attributes attributes) {
    if (qName.equals("automation-config")) {
      automationConfig = new AutomationConfig();
      automationConfig.setPluginsConfig(new PluginsConfig());
      automationConfig.setListenersConfig(new ListenersConfig());
      automationConfig.setExceptionMappersConfig(new ExceptionMapperConfig());
    } else if (qName.equals("plug-in")) {
      automationConfig.getPluginsConfig().addPlugin(attributes);
    } else if (qName.equals("listener")) {
      automationConfig.getListenersConfig().addListener(attributes);
    } else if (qName.equals("exception-mapper")) {
      automationConfig.getExceptionMappersConfig().addExceptionMapper(attributes);
    } else if (qName.equals("lifecycle-config")) {
      lifeCycle = new LifeCycleConfig();
      lifeCycle.addLifeCycle(attributes);
      automationConfig.addLifeCycleConfig(lifeCycle);
    } else if (qName.equals("phase-config")) {
      phase = new PhaseConfig();
      phase.addPhase(attributes);
      lifeCycle.addPhaseConfig(phase);
    } else if (qName.equals("task-config")) {
      task = new TaskConfig();
      task.addTask(attributes);
      phase.addTaskConfig(task);
    } else if (qName.equals("configuration")) {
      configuration = new Configuration();
      // Owner is chosen innermost first: inside an open task-config the task gets it; after
      // </task-config> has set task to null, a configuration still inside the phase goes to the
      // phase, and one directly under the lifecycle goes to the lifecycle.
      if (task != null) {
        task.setConfiguration(configuration);
      } else if (phase != null) {
        phase.setConfiguration(configuration);
      } else {
        lifeCycle.setConfiguration(configuration);
      }
    } else if (qName.equals("param")) {
      configuration.addParam(attributes);
    } else if (qName.equals("triggers-config")) {
      triggers = new TriggersConfig();
      if (task != null) {
        task.setTriggersConfig(triggers);
      } else if (phase != null) {
        phase.setTriggersConfig(triggers);
      } else {
        lifeCycle.setTriggersConfig(triggers);
      }
    } else if (qName.equals("trigger")) {
      triggers.addTrigger(attributes);
    }
  }

  @Override
  public void endElement (String uri, String localName, String qName) {
    // Clearing these three fields on close is what lets the null checks in startElement find the
    // current owner.
    if (qName.equals("task-config")) {
      task = null;
    } else if (qName.equals("phase-config")) {
      phase = null;
    } else if (qName.equals("lifecycle-config")) {
      lifeCycle = null;
    }
  }

  public AutomationConfig getAutomationConfig () {
    return automationConfig;
  }
}
