/*
 * Loads an automation config and runs its lifecycles. initialize parses the XML with
 * AutomationConfigHandler, checks that every task's plug-in and every trigger's listener exist,
 * builds a PhaseHierarchyManager per lifecycle and only then starts the pool. executeLifeCycle
 * walks the phase tree level by level and, inside each phase, submits each level of the task tree
 * to the pool and waits for it, merging params, recording statuses and firing PRE and POST
 * listeners around every scope. initialize must run before the display and execute methods, and
 * destroy comes last; once destroy has run, submitting a task is rejected.
 */
package com.brarevio.jthunder.core.framework;

import com.brarevio.jthunder.core.IPlugin;
import com.brarevio.jthunder.core.config.handlers.AutomationConfig;
import com.brarevio.jthunder.core.config.handlers.AutomationConfigHandler;
import com.brarevio.jthunder.core.config.handlers.Configuration;
import com.brarevio.jthunder.core.config.handlers.LifeCycleConfig;
import com.brarevio.jthunder.core.config.handlers.PhaseConfig;
import com.brarevio.jthunder.core.config.handlers.TaskConfig;
import com.brarevio.jthunder.core.config.handlers.TriggersConfig;
import com.brarevio.jthunder.core.config.types.ListenerType;
import com.brarevio.jthunder.core.config.types.TriggerType;
import com.brarevio.jthunder.core.exceptions.AutomationConfigException;
import com.brarevio.jthunder.core.exceptions.AutomationException;
import com.brarevio.jthunder.core.execution.ExecutorServiceLifecycle;
import com.brarevio.jthunder.core.execution.IStatus;
import com.brarevio.jthunder.core.execution.Status;
import com.brarevio.jthunder.core.execution.StatusType;
import com.brarevio.jthunder.core.execution.ThreadPoolLifecycle;
import com.brarevio.jthunder.core.execution.status.AutomationStatusManager;
import com.brarevio.jthunder.core.framework.hierarchy.IHierarchy;
import com.brarevio.jthunder.core.framework.hierarchy.Node;
import com.brarevio.jthunder.core.framework.hierarchy.PhaseHierarchyManager;
import com.brarevio.jthunder.core.listeners.EventType;
import com.brarevio.jthunder.core.listeners.EventTypeCode;
import com.brarevio.jthunder.core.listeners.IListener;
import com.brarevio.jthunder.core.mappers.DefaultExceptionMapper;
import com.brarevio.jthunder.core.mappers.IExceptionMapper;
import com.brarevio.jthunder.core.state.GlobalContext;
import com.brarevio.jthunder.core.state.IContext;
import com.brarevio.jthunder.core.utils.Utility;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import javax.xml.parsers.SAXParserFactory;

/**
 * Runs the lifecycles of an automation config: phases one after another in dependency order, and
 * the tasks of a phase on the thread pool, each after the task it depends on.
 */
public class AutomationFramework implements IFramework {
	/**
	 * Null until initialize succeeds; every other method reads it.
	 */
	private AutomationConfig automationConfig = null;
	/**
	 * Keyed by lifecycle name and filled by initialize; getHierarchyManager turns a missing key
	 * into an AutomationException.
	 */
	private Map<String, PhaseHierarchyManager> hierarchyManagers = new HashMap<String, PhaseHierarchyManager>();
	/**
	 * A single pool shared by every lifecycle run of this instance.
	 */
	private ThreadPoolLifecycle threadPool = new ExecutorServiceLifecycle();

	public void initialize(String configPath) {
		InputStream stream = Utility.loadStream(configPath);
		if (stream == null) {
			throw new AutomationConfigException("Automation config not found on class path ..." + configPath);
		}
		AutomationConfigHandler handler = new AutomationConfigHandler();
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(stream, handler);
		} catch (AutomationConfigException e) {
			throw e;
		} catch (Exception e) {
			throw new AutomationConfigException("Invalid automation config ..." + configPath, e);
		} finally {
			// Closes the stream whether or not the parse succeeded.
			Utility.closeStream(stream);
		}
		automationConfig = handler.getAutomationConfig();
		// Each lifecycle is fully validated before its hierarchy manager is built.
		for (LifeCycleConfig lifeCycle : automationConfig.getLifeCycleConfig().values()) {
			validateTriggers(lifeCycle.getTriggersConfig(), ListenerType.LIFECYCLE);
			for (PhaseConfig phase : lifeCycle.getPhaseConfigMap().values()) {
				validateTriggers(phase.getTriggersConfig(), ListenerType.PHASE);
				for (TaskConfig task : phase.getConfig().values()) {
					// For example, a task x with plugin="nope" and no plug-in of that name fails
					// with "...x=>nope".
					if (!automationConfig.getPluginsConfig().getConfig().containsKey(task.getPluginName())) {
						throw new AutomationConfigException("No plug-in configured for task ..."
								+ task.getName() + "=>" + task.getPluginName());
					}
					validateTriggers(task.getTriggersConfig(), ListenerType.TASK);
				}
			}
			PhaseHierarchyManager manager = new PhaseHierarchyManager();
			manager.setLifecycleConfig(lifeCycle);
			manager.initialize();
			hierarchyManagers.put(lifeCycle.getName(), manager);
		}
		// Reached only after every lifecycle has passed, so a rejected config never starts the
		// pool.
		threadPool.init();
	}

	/**
	 * Every trigger must name a configured listener of the scope it stands in.
	 */
	private void validateTriggers(TriggersConfig triggers, ListenerType scope) {
		if (triggers == null) {
			return;
		}
		for (TriggerType type : TriggerType.values()) {
			for (String listener : triggers.getListeners(type)) {
				// A name that is not a listener yields a null type and fails the same way as a
				// listener of the wrong scope; for example, a TASK listener used as a lifecycle
				// trigger gives "No LIFECYCLE listener configured for trigger".
				if (automationConfig.getListenersConfig().getListenerType(listener) != scope) {
					throw new AutomationConfigException("No " + scope + " listener configured for trigger ..."
							+ listener);
				}
			}
		}
	}

	public void displayPhaseHierarchy(String lifeCycleName) {
		System.out.print(getHierarchyManager(lifeCycleName).getHierarchy().display());
	}

	public void displayTaskHierarchy(String lifeCycleName, String phaseName) {
		IHierarchy<TaskConfig, Node> hierarchy = getHierarchyManager(lifeCycleName).getTaskHierarchyMap().get(phaseName);
		// An unknown phase has no task hierarchy, which is reported instead of failing on null.
		if (hierarchy == null) {
			throw new AutomationException("Unknown phase ..." + phaseName + " in lifecycle " + lifeCycleName);
		}
		System.out.print(hierarchy.display());
	}

	private PhaseHierarchyManager getHierarchyManager(String lifeCycleName) {
		PhaseHierarchyManager manager = hierarchyManagers.get(lifeCycleName);
		if (manager == null) {
			throw new AutomationException("Unknown lifecycle ..." + lifeCycleName);
		}
		return manager;
	}

	public void executeLifeCycle(String lifeCycleName) {
		PhaseHierarchyManager manager = getHierarchyManager(lifeCycleName);
		LifeCycleConfig lifeCycle = automationConfig.getLifeCycleConfig().get(lifeCycleName);
		// A new context and status manager per run, shared by every phase and task of this run
		// only.
		IContext context = new GlobalContext();
		AutomationStatusManager statusManager = new AutomationStatusManager();
		trigger(lifeCycle.getTriggersConfig(), TriggerType.PRE, EventTypeCode.PRE_LIFECYCLE, lifeCycleName, context);
		// Each phase returns only after all of its tasks have finished, so phases run strictly one
		// after another in level order, including phases on the same level.
		for (List<Node> level : levels(manager.getHierarchy().getHierarchy())) {
			for (Node phaseNode : level) {
				executePhase(lifeCycle, lifeCycle.getPhaseConfigMap().get(phaseNode.getName()),
						manager.getTaskHierarchyMap().get(phaseNode.getName()).getHierarchy(), context,
						statusManager);
			}
		}
		// Reached only when no phase threw; an exception from executePhase skips the
		// POST_LIFECYCLE listeners.
		trigger(lifeCycle.getTriggersConfig(), TriggerType.POST, EventTypeCode.POST_LIFECYCLE, lifeCycleName, context);
	}

	/**
	 * Submits the tasks of each level of the task tree together and waits for them before the
	 * next level, whose tasks depend on them.
	 */
	private void executePhase(LifeCycleConfig lifeCycle, PhaseConfig phase, Node taskRoot,
			IContext context, AutomationStatusManager statusManager) {
		trigger(phase.getTriggersConfig(), TriggerType.PRE, EventTypeCode.PRE_PHASE, phase.getName(), context);
		// Tasks within a level run concurrently, but a level starts only after every task of the
		// level before has finished, not just its parent.
		for (List<Node> level : levels(taskRoot)) {
			List<Future<IStatus>> results = new ArrayList<Future<IStatus>>();
			for (Node taskNode : level) {
				TaskConfig task = phase.getConfig().get(taskNode.getName());
				// The inner configuration wins: lifecycle, then phase, then task.
				Map<String, String> params = new LinkedHashMap<String, String>();
				// Example: lifecycle k=life, l=life; phase k=phase; task k=task, id=a gives
				// {k=task, l=life, id=a}, where key order follows first insertion.
				putParams(params, lifeCycle.getConfiguration());
				putParams(params, phase.getConfiguration());
				putParams(params, task.getConfiguration());
				// A new params map per task, captured by this lambda together with task, so
				// concurrent tasks never share one.
				results.add(threadPool.submitTask(
						() -> executeTask(phase.getName(), task, params, context, statusManager)));
			}
			// Waits in submission order; the first failure throws, and the futures after it are
			// not awaited.
			for (Future<IStatus> result : results) {
				try {
					result.get();
				} catch (InterruptedException e) {
					throw new AutomationException(e);
				} catch (ExecutionException e) {
					// Plug-in exceptions are caught inside executeTask and recorded as an
					// EXCEPTION status, so they do not stop the phase; an ExecutionException here
					// comes from the rest of executeTask, such as a listener or an exception
					// mapper throwing, and its cause is rethrown.
					throw new AutomationException(e.getCause());
				}
			}
		}
		trigger(phase.getTriggersConfig(), TriggerType.POST, EventTypeCode.POST_PHASE, phase.getName(), context);
	}

	private IStatus executeTask(String phaseName, TaskConfig task, Map<String, String> params,
			IContext context, AutomationStatusManager statusManager) {
		trigger(task.getTriggersConfig(), TriggerType.PRE, EventTypeCode.PRE_TASK, task.getName(), context);
		// The plug-in name was checked at initialize, so this lookup finds a config entry.
		IPlugin plugin = automationConfig.getPluginsConfig().getConfig().get(task.getPluginName()).getPlugin();
		IStatus status;
		try {
			status = plugin.process(params, context, statusManager);
		} catch (Exception e) {
			// Every configured mapper is called, in configured order; with none configured, a
			// DefaultExceptionMapper handles it alone.
			Collection<IExceptionMapper> mappers = automationConfig.getExceptionMappersConfig().getConfig().values();
			if (mappers.isEmpty()) {
				mappers = Collections.<IExceptionMapper> singletonList(new DefaultExceptionMapper());
			}
			for (IExceptionMapper mapper : mappers) {
				mapper.handleException(e, context);
			}
			// The thrown exception itself becomes the result, so callers can read its message from
			// the status.
			status = new Status(StatusType.EXCEPTION, e);
		}
		// Recorded under phase and task name for both outcomes; if a PRE_TASK listener throws,
		// nothing is recorded for the task.
		statusManager.setStatus(phaseName, task.getName(), status);
		trigger(task.getTriggersConfig(), TriggerType.POST, EventTypeCode.POST_TASK, task.getName(), context);
		return status;
	}

	private static void putParams(Map<String, String> params, Configuration configuration) {
		if (configuration != null) {
			params.putAll(configuration.getParams());
		}
	}

	/**
	 * The nodes below the root, level by level: each level holds the nodes depending on the one
	 * before.
	 */
	private static List<List<Node>> levels(Node root) {
		List<List<Node>> levels = new ArrayList<List<Node>>();
		// The root node itself is never returned, and a null root gives no levels. Example:
		// root→task1→(task2→task3, task4) gives [task1], [task2, task4], [task3].
		List<Node> level = root == null ? new ArrayList<Node>() : root.getChildren();
		while (!level.isEmpty()) {
			levels.add(level);
			List<Node> next = new ArrayList<Node>();
			for (Node node : level) {
				next.addAll(node.getChildren());
			}
			level = next;
		}
		return levels;
	}

	/**
	 * Calls the listeners of the given trigger type with an event of the given source and code.
	 */
	private void trigger(TriggersConfig triggers, TriggerType type, EventTypeCode code, String source,
			IContext context) {
		if (triggers == null) {
			return;
		}
		for (String name : triggers.getListeners(type)) {
			IListener listener = automationConfig.getListenersConfig().getListener(name);
			EventType event = new EventType();
			event.setEventSource(source);
			event.setEventType(code);
			// The code selects the listener method; POST_TASK, and any other code, falls to the
			// default branch. Each listener gets a new event.
			switch (code) {
			case PRE_LIFECYCLE:
				listener.beforeLifeCycleExecution(event, context);
				break;
			case POST_LIFECYCLE:
				listener.afterLifeCycleExecution(event, context);
				break;
			case PRE_PHASE:
				listener.beforePhaseExecution(event, context);
				break;
			case POST_PHASE:
				listener.afterPhaseExecution(event, context);
				break;
			case PRE_TASK:
				listener.beforeTaskExecution(event, context);
				break;
			default:
				listener.afterTaskExecution(event, context);
			}
		}
	}

	public void destroy() {
		threadPool.destroy();
	}
}
