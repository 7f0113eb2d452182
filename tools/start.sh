#!/usr/bin/env bash
# The start command: builds if needed, starts the stand-in backend (stubs/server) and the push
# stand-in on this machine, launches the manifest's launcher activity under Robolectric, prints
# the visible texts of each screen it reaches and writes the last one to target/start.png
# (stubserver.StartApp). Extra arguments go to Maven, e.g. -o or -Dstart.png=/tmp/shot.png.
set -euo pipefail
cd "$(dirname "$0")/.."
exec mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false "$@"
