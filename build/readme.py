#!/usr/bin/env python3
"""Rewrites the README's list of files left out of the build from build/excluded.txt."""
import os
root = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
rows = [l.split('|', 1) for l in open(os.path.join(root, 'build', 'excluded.txt')) if l.strip() and not l.startswith('#')]
head = '## Files left out of the build\n'
readme = open(os.path.join(root, 'README.md')).read().split(head)[0]
text = ('Each file below is not compiled (`build/excluded.txt`, which the build reads), with the reason.\n\n'
        + ''.join(f'- `{p.strip()}`: {r.strip()}\n' for p, r in rows))
open(os.path.join(root, 'README.md'), 'w').write(readme + head + '\n' + text)
