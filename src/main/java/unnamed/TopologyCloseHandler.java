/*
 * Runs when the topology window closes. It detaches the view from "clusterdata" events and, when
 * the topology is shown, no prompt is suppressed and no unsaved layout is already recorded, asks
 * whether to save a changed layout.
 */
package unnamed;

public final class TopologyCloseHandler extends EventAction {

	private final TopologyView view;

	public TopologyCloseHandler(TopologyView view) {
		this.view = view;
	}

	public boolean onClose(AppFrame window) {
		try {
			view.connection.removeListener("clusterdata", view);
			if (view.isTopologyShown() && !TopologyView.isSavePromptSuppressed(view)
					&& !TopologyView.hasUnsavedLayout(view)) {
				boolean hasChanged = TopologyLayout
						.isChanged();
				// The changed flag is recorded before asking, so if the user declines,
				// hasUnsavedLayout is true and the next close skips the prompt.
				TopologyView.setUnsavedLayout(view, hasChanged);
				if (hasChanged
						&& Dialogs
								.confirm(
										window,
										"Save Layout",
										"The layout has changed. Do you want to save the changes?")) {
					TopologyLayout.save();
					TopologyView.setUnsavedLayout(view, false);
				}
			}
		} catch (ConfigException e) {
			TopologyView.log
					.error(new StringBuffer().append(
							"TopologyView: Error removing event listener - ").append(e.getMessage())
							.toString());
		}
		// Always lets the window close, even when removing the listener failed.
		return true;
	}
}
