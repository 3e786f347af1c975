#!/usr/bin/env bash
# Copies src/main/java to target/build-src, the main source root, leaving out the first commit's files that
# build-excluded.txt lists (paths under src/main/java): those that cannot compile yet. The list only shrinks.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/build-src; mkdir -p target/build-src
cp -r src/main/java/. target/build-src/
{ grep -v '^\s*\(#\|$\)' build-excluded.txt || true; } | while read -r f; do rm -f "target/build-src/$f"; done
