package server;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** For the plug-ins' tests: plays lines in the console stand-in, keeping what it logs on "Minecraft". */
public class Console {
	public static final List<String> logs = new ArrayList<>();
	static final Logger minecraft = Logger.getLogger("Minecraft");

	static {
		minecraft.addHandler(new Handler() {
			public void publish(LogRecord record) {
				logs.add(record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	/** What the players and the console receive while the server, started from plugin.yml, plays the lines. */
	public static String play(String... lines) throws Exception {
		logs.clear();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		new ConsoleServer().run(new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(out, true, "UTF-8"));
		return out.toString("UTF-8");
	}
}
