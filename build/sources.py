#!/usr/bin/env python3
"""Mirrors src/main/java into the given folder, less the files that build/excluded.txt names
(a path relative to the project root, then ' | ' and the reason the file stays out)."""
import os, shutil, sys

root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
out = sys.argv[1]
excluded = set()
for line in open(os.path.join(root, 'build', 'excluded.txt')):
    path = line.split('|')[0].strip()
    if path and not path.startswith('#'):
        excluded.add(os.path.normpath(path))
shutil.rmtree(out, ignore_errors=True)
src = os.path.join(root, 'src', 'main', 'java')
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.normpath(os.path.relpath(os.path.join(d, f), root))
        if rel in excluded:
            continue
        dest = os.path.join(out, os.path.relpath(os.path.join(d, f), src))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(os.path.join(d, f), dest)
